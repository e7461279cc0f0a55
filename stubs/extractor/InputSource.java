// Stand-in for media3's ExtractorInput (R8-renamed extractor.InputSource): the stream an Ogg seeker reads;
// no member of it is called here.
package extractor;

public interface InputSource {
}
