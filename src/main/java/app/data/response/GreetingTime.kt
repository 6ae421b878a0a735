package app.data.response

/**
 * One entry of greetingTimes in the greeting tile response; times as "HH:mm:ss".
 */
data class GreetingTime(
    val startTime: String,
    val endTime: String,
    val greeting: String
)
