// Stand-in for kotlinx-metadata's R8-renamed ProtoBuf.Function: c = flags, o() = has a receiver type, j = the
// receiver type, k = its type-table id (flag 0x40), g = the return type (flag 8), h = its type-table id (flag 0x10).
package vo;

public class y_2 {
    public int c;
    public q0 j;
    public int k;
    public q0 g;
    public int h;

    public boolean o() {
        return j != null;
    }
}
