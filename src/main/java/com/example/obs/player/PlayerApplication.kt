/*
 * Sets up the app's shared services once at process start: the network host and JSON converter,
 * the MQTT broker, the toast context, activity counting and the language pack.
 */
package com.example.obs.player

import android.app.Application
import com.drake.net.NetConfig
import com.drake.tooltip.ToastConfig
import com.eclipse.paho.mqtt.MqttHelper
import com.example.obs.player.component.net.SerializationConverter
import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks
import com.example.obs.player.utils.loadLanguagePack

class PlayerApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        NetConfig.host = getString(R.string.platform_host)
        NetConfig.converter = SerializationConverter()
        // Must come before any room publishes, which read broker.
        MqttHelper.broker = getString(R.string.mqtt_broker)
        ToastConfig.context = this
        registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
        loadLanguagePack(this)
    }
}
