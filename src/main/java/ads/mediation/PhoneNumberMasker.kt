/*
 * Builds random masked phone numbers from a random prefix in the list, four stars and four random
 * digits.
 */
package ads.mediation

object PhoneNumberMasker {
    @JvmField
    val instance = this

    private val phonePrefixes = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153,186,133,189"
            .split(",").toTypedArray()

    /**
     * 返回随机的脱敏手机号
     */
    fun randomMaskedPhone(): String? {
        val prefix = phonePrefixes[randomInt(0, phonePrefixes.size - 1)]
        val middle = ((10000 + randomInt(1, 888)).toString()).substring(1)
        // Adding 10000 and dropping the first character pads the number to four digits; for
        // example, 37 becomes 10037 and then 0037.
        val suffix = ((10000 + randomInt(1, 9100)).toString()).substring(1)
        return "$prefix****$suffix"
    }

    /**
     * 随机范围内的整数
     */
    fun randomInt(low: Int, high: Int): Int {
        return (Math.random() * (high - low + 1) + low).toInt()
    }
}
