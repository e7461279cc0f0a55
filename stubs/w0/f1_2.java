// Stand-in for kotlinx-metadata's R8-renamed ProtoBuf.TypeTable (not Compose, though R8 put it in w0): the types
// of a class's metadata by id; b(id) = the type with that id.
package w0;

import java.util.ArrayList;
import java.util.List;
import vo.q0;

public class f1_2 {
    public final List<q0> types = new ArrayList<>();

    public q0 b(int id) {
        return types.get(id);
    }
}
