/*
 * Reports the kind of the device's active network from its transport capabilities, and attaches
 * the carrier only for cellular networks.
 */
package com.ixvonix.lib

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkTypeProvider(
    private val context: Context,
    private val deviceInfoService: DeviceInfoService,
) : NetworkInfoProvider {

    override fun networkType(): NetworkType? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (cm.activeNetwork == null) {
            NetworkType.NoNetwork
        } else {
            val nw = cm.activeNetwork ?: return NetworkType.NoNetwork
            // A missing capabilities object also counts as no network.
            val actNw = cm.getNetworkCapabilities(nw) ?: return NetworkType.NoNetwork
            // Wi-Fi is checked first, so a network with both transports reports WifiNetwork. Other
            // transports, such as Ethernet, fall through to NoNetwork.
            when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    NetworkType.WifiNetwork

                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    NetworkType.MobileNetwork(deviceInfoService().carrier)

                else -> NetworkType.NoNetwork
            }
        }
    }
}
