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

/**
 * Reads the platform's JSON: a [MicroServerResponse] asked for is returned whole; any other type is
 * the `data` of a successful response, and a failed one throws with its `msg`.
 */
class SerializationConverter : NetConverter {
    override fun onConvert(succeed: Type, response: Response): Any? {
        if (!response.isSuccessful) throw NetException(response, "HTTP ${response.code}")
        val body = response.body!!.string()
        val serializer = json.serializersModule.serializer(succeed)
        if (((succeed as? ParameterizedType)?.rawType ?: succeed) == MicroServerResponse::class.java) {
            return json.decodeFromString(serializer, body)
        }
        val envelope = json.decodeFromString<MicroServerResponse<JsonElement>>(body)
        if (!envelope.isSuccess) throw NetException(response, envelope.msg)
        return json.decodeFromJsonElement(serializer, envelope.data ?: JsonNull)
    }

    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
