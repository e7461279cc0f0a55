// Stand-in for kotlinx-metadata's R8-renamed ProtoBuf.Property: c = flags, g = the return type (flag 8), h = its
// type-table id (flag 0x10).
package vo;

public class g0_2 {
    public int c;
    public q0 g;
    public int h;
}
