/*
 * Reports whether the device has an active network over Wi-Fi, cellular or Ethernet. On Android M
 * and later it checks the capability transports; below M it checks the older network-info type. A
 * missing ConnectivityManager yields false on both paths.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkUtils {
    companion object {
        fun isNetworkConnected(context: Context): Boolean {
            val connectivity =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivity == null) false else {
                    val network = connectivity.activeNetwork
                    val capabilities = connectivity.getNetworkCapabilities(network)
                    // Null capabilities are treated as not connected.
                    if (capabilities == null) false else
                        capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                if (connectivity == null) {
                    false
                } else {
                    val info = connectivity.activeNetworkInfo ?: return false
                    // Below M only Wi-Fi and mobile types count, so an Ethernet-only device
                    // reports false here while the M-and-later path would report true.
                    info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE
                }
            }
        }
    }
}
