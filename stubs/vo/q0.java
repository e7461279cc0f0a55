// Stand-in for kotlinx-metadata's R8-renamed ProtoBuf.Type (kotlin.metadata.internal.metadata.ProtoBuf.Type):
// c = flags, m = the outer type (flag 0x100), n = the outer type's id in the type table (flag 0x200).
package vo;

public class q0 {
    public int c;
    public q0 m;
    public int n;
}
