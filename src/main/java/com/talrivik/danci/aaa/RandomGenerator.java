/*
 * Returns a string of the requested length in which each character is, with even odds, a random
 * digit or an upper- or lowercase ASCII letter.
 */
package com.talrivik.danci.aaa;

import java.util.Random;

public class RandomGenerator {

    public static String generateRandomAlphaNumeric(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            int number = random.nextInt(10); // 数字
            int letter = random.nextInt(52); // 字母
            // 0 to 25 map to 'A' to 'Z' and 26 to 51 to 'a' to 'z', so for example 30 gives 'a' +
            // 4, which is 'e'.
            letter = letter < 26 ? 'A' + letter : 'a' + letter - 26;
            boolean isNumber = random.nextBoolean(); // 决定是生成数字还是字母

            if (isNumber) {
                sb.append(number); // 添加数字
            } else {
                sb.append((char) letter); // 添加字母
            }
        }

        return sb.toString();
    }
}
