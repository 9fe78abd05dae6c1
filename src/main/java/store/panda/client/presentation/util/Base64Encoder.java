/*
 * Encodes a string's UTF-8 bytes as Base64 on a single line, because NO_WRAP adds no line breaks.
 */
package store.panda.client.presentation.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Encoder {

    public String encode(String data) throws UnsupportedEncodingException {
        return Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP);
    }

}
