/*
 * Turns an HTTP response into the type a request asked for; a non-2xx answer throws. Asking for
 * MicroServerResponse decodes the whole envelope and leaves failures to the caller. For any other
 * type, code 200 is checked first, and a failure throws with the server's msg.
 */
package com.example.obs.player.component.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.NetException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A [MicroServerResponse] is returned whole; another type is the `data` of a success, a failure throws its `msg`. */
class SerializationConverter : NetConverter {
    override fun onConvert(succeed: Type, response: Response): Any? {
        if (!response.isSuccessful) throw NetException(response, "HTTP ${response.code}")
        val body = response.body!!.string()
        val serializer = json.serializersModule.serializer(succeed)
        // The raw type is compared so that MicroServerResponse<Foo> matches as well as the bare
        // class.
        if (((succeed as? ParameterizedType)?.rawType ?: succeed) == MicroServerResponse::class.java) {
            return json.decodeFromString(serializer, body)
        }
        val envelope = json.decodeFromString<MicroServerResponse<JsonElement>>(body)
        if (!envelope.isSuccess) throw NetException(response, envelope.msg)
        // Missing data decodes as JSON null, which only a nullable target accepts.
        return json.decodeFromJsonElement(serializer, envelope.data ?: JsonNull)
    }
}

/**
 * Unknown keys are skipped, so extra server fields do not break decoding.
 */
private val json = Json { ignoreUnknownKeys = true }
