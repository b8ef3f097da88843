/*
 * Builds a pseudo-random ID string from a fixed prefix, the current millisecond time, length
 * random digits or letters, and a trailing 1.
 */
package com.calvemex.adlibrary.utils

import kotlin.random.Random

object AIDUtil {
    var numList = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0)
    var letterLowerList = arrayListOf("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z")
    var letterUpperList = arrayListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
    fun generateAID(length: Int): String {
        var aid: String = ""
        for (i in 0 until length) {
            // Each position gets a Random seeded from the clock plus a per-index offset. One draw
            // picks digit, lowercase or uppercase and a second picks the character, so length 3
            // gives prefix, timestamp, three characters, then "1".
            when (Random(System.currentTimeMillis() + 7 * i).nextInt(9999) % 3) {
                0 -> {
                    aid += numList[Random(System.currentTimeMillis() + 37 * i).nextInt(10)]
                }
                1 -> {
                    aid += letterLowerList[Random(System.currentTimeMillis() + 47 * i).nextInt(26)]
                }
                2 -> {
                    aid += letterUpperList[Random(System.currentTimeMillis() + 87 * i).nextInt(26)]
                }
            }

        }
        return "900003${System.currentTimeMillis()}${aid}" + "1"
    }
}
