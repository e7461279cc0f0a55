// Stand-in for media3's OggSeeker (R8-renamed ogg.PageSeeker).
package ogg;

import extractor.InputSource;
import extractor.SeekMapping;

public interface PageSeeker {
    long read(InputSource input);

    SeekMapping createSeekMap();

    void startSeek(long timeUs);
}
