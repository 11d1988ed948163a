/*
 * Resolves host names for OkHttp by asking an HTTP-DNS service first and falling back to the
 * system resolver. getInstance lazily creates one resolver and reuses it. The constructor turns on
 * the service's caching, its reuse of expired addresses and pre-resolution of the API host.
 */
package app.net.converter;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.httpdns.DnsResolverService;
import app.httpdns.DnsServiceFactory;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {
    public static final Dns systemDns = Dns.SYSTEM;
    public DnsResolverService httpDnsClient;
    public static HttpDnsResolver instance = null;

    //单例模式
    public static HttpDnsResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsResolver(context);
        }
        return instance;
    }

    public HttpDnsResolver(Context context) {
        //创建一个HttpDns对象
        httpDnsClient = DnsServiceFactory.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");

        //预先解析的域名
        ArrayList<String> list = new ArrayList<>();

        list.add("api-cdn.appservice.example");
        //开启Http域名解析缓存
        httpDnsClient.setCacheEnabled(true);
        //开启过期域名重新解析
        httpDnsClient.setExpiredIpEnabled(true);
        // 添加域名
        httpDnsClient.setPreResolveHosts(list);
    }


    /**
     * 优先使用HttpDns解析出的ip，解析不到时回退到系统DNS
     */
    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        //从httpDns解析服务中获取host对应的ip地址
        String ip = httpDnsClient.getIpByHost(host);
        if (ip != null) {
            // getAllByName on a literal IP address parses it without a network lookup, giving a
            // one-element list.
            List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            Log.e("OkHttpDns", "inetAddresses:" + inetAddresses);
            return inetAddresses;
        }
        // A null from the service falls back to Dns.SYSTEM, which throws UnknownHostException if
        // that lookup also fails.
        return Dns.SYSTEM.lookup(host);
    }
}
