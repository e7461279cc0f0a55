// Stand-in for a media3 metadata type (R8-renamed media.SeekMetadata) that an Ogg seeker's fields are cast to;
// no member of it is called here.
package media;

public interface SeekMetadata {
}
