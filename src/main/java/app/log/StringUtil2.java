package app.log;

public class StringUtil2 {

    /**
     * 判空函数
     *
     * @param str 输入字符串参数
     * @return 当str为null或者空字符串时, 返回true
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as " " count as not empty.
        return str == null || str.isEmpty();
    }

}
