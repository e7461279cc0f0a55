// Stand-ins for kotlin-reflect's R8-renamed SignatureEnhancementBuilder: s_2 the builder (a the enhanced
// signatures by JVM descriptor), r_2 one function's (a name, b parameters, c return type, each with
// its type enhancement u_2), l_2 PredefinedFunctionEnhancementInfo.
package so

class s_2 {
    @JvmField val a = LinkedHashMap<String, l_2>()
}

class r_2(val owner: Any, @JvmField var a: String) {
    @JvmField val b = ArrayList<Pair<String, u_2?>>()
    @JvmField var c: Pair<String, u_2?> = Pair("V", null)
}

class u_2(val qualifiers: Map<Int, Any?>)

class l_2(val returnInfo: u_2?, val parameterInfos: List<u_2?>)
