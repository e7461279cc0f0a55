package app.premium

import kotlinx.coroutines.delay

suspend fun CounterIncrementLoop(count: Int, counter: f0.d_2) {
    // A count below 999 is raised by one, for example 998 becomes 999. From 999 on, t is called
    // with 500 instead.
    delay(283L)
    if (count < 999) {
        f0.g0_2.g(counter, count + 1)
    } else {
        f0.g0_2.t(counter, 500)
    }
}
