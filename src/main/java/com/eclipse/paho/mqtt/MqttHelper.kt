/*
 * Publishes follow and leave messages as small JSON objects to the MQTT topic
 * "live/room/<anchorId>". Each call queues work on one background thread. That thread reuses the
 * client if it is still connected, or else connects a new one to broker. broker must therefore be
 * set before the first publish.
 */
package com.eclipse.paho.mqtt

import android.util.Log
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.Executors

/** Tells the live room's MQTT topic of follows and leaves, through Eclipse Paho. */
object MqttHelper {
    /**
     * Set by the application at start-up; reading it before then throws.
     */
    lateinit var broker: String
    /**
     * One thread runs every publish in order, so client is only touched from that thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var client: MqttClient? = null

    fun roomFollow(merchantId: String, anchorId: String, memberId: String) = publish(anchorId, buildJsonObject {
        put("type", "follow")
        put("merchantId", merchantId)
        put("memberId", memberId)
    }.toString())

    /**
     * A null anchorId gives the topic "live/room/null".
     */
    fun leaveLiveRoom(anchorId: Long?, memberId: String) = publish(anchorId.toString(), buildJsonObject {
        put("type", "leave")
        put("memberId", memberId)
    }.toString())

    private fun publish(anchorId: String, payload: String) = executor.execute {
        try {
            val connected = client?.takeIf { it.isConnected }
                ?: MqttClient(broker, MqttClient.generateClientId(), MemoryPersistence()).apply { connect() }
            client = connected
            // QoS 1, not retained; a failure to connect or publish is logged and dropped.
            connected.publish("live/room/$anchorId", payload.toByteArray(), 1, false)
        } catch (e: MqttException) {
            Log.e("MqttHelper", "publish failed", e)
        }
    }
}
