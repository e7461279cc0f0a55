// Stand-in for media3's SeekMap (R8-renamed extractor.SeekMapping): isSeekable, the one member kept here.
package extractor;

public interface SeekMapping {
    boolean isSeekable();
}
