package app.net.client;

import okhttp3.HttpUrl;

/**
 * The one setting that points the app at a backend: the system property walker.backend (for
 * example http://127.0.0.1:8080). When it is set, every backend URL (the API base URL, ReportApi's
 * tracking URL, the reading module's URLs) keeps its path and takes that scheme, host and port.
 * Unset, each URL stays the one the code names.
 */
public class UrlConfig {
    public static final String BACKEND_PROPERTY = "walker.backend";

    /**
     * The reading module's API and statistics hosts; the code names no other, so both are the
     * app's API host.
     */
    public static final String API_URL = "https://api-cdn.appservice.example";
    public static final String STAT_URL = "https://api-cdn.appservice.example";

    public static String resolve(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl origin = HttpUrl.get(backend);
        return HttpUrl.get(url).newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build().toString();
    }

    public static String getApiUrl() {
        return stripSlash(resolve(API_URL));
    }

    public static String getStatUrl() {
        return stripSlash(resolve(STAT_URL));
    }

    /**
     * Callers append paths that begin with "/".
     */
    public static String stripSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
