// Stand-in for kotlinx-metadata's R8-renamed ProtoBuf.ValueParameter: c = flags, f = the type (flag 4), g = its
// type-table id (flag 8).
package vo;

public class y0_2 {
    public int c;
    public q0 f;
    public int g;
}
