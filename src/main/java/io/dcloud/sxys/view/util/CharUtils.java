/*
 * Builds a random string of the requested length in which each character is, independently, an
 * uppercase letter, a lowercase letter or a digit, with each of the three kinds picked with equal
 * odds.
 */
package io.dcloud.sxys.view.util;

import java.util.Random;

public class CharUtils {
    public static String getRandomString(int i) {
        String s = "";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // A length of zero or less skips the loop and returns an empty string.
        for (int j = 0; j < i; j++) {
            int type = random.nextInt(3);
            switch (type) {
                case 0 :
                    //将0转为大写字母
                    int val = (int) Math.round(Math.random() * 25 + 65);
                    s = String.valueOf((char) val);
                    break;
                case 1 :
                    // Gives codes 97 to 122, so 'a' to 'z'; for example, 0.5 from Math.random
                    // gives 109.5, which rounds to 110, the letter 'n'.
                    int val2 = (int) Math.round(Math.random() * 25 + 97);
                    s = String.valueOf((char) val2);
                    break;
                case 2 :
                    s = String.valueOf(new Random().nextInt(10));
                    break;
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
