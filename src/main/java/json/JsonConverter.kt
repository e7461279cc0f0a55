package json

import com.google.gson.Gson

/** Reads a JSON text into an object of the given class (the bundled walkthrough answers). */
class JsonConverter {
    fun decode(type: Class<*>, text: String): Any? = Gson().fromJson(text, type)
}
