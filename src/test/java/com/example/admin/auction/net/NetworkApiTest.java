/*
 * Checks NetworkApi's URL builders against NetworkConfig. With ROOT_URL set to a local address,
 * three builders must give known URLs, and each parameterless builder found by reflection must
 * yield ROOT_URL followed by the value of some public NetworkConfig field. The image URL test
 * expects the bucket, OSS folder and file name joined in that order.
 */
package com.example.admin.auction.net;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NetworkApiTest {

    @Test
    public void buildersJoinTheRootAndTheirPath() throws Exception {
        // ROOT_URL is a mutable static that other tests share; it is saved here and restored in
        // finally so the change does not leak even when an assertion fails.
        String root = NetworkConfig.ROOT_URL;
        NetworkConfig.ROOT_URL = "http://127.0.0.1:8000/";
        try {
            assertEquals("http://127.0.0.1:8000/api/Auth/Login", NetworkApi.loginUrl());
            assertEquals("http://127.0.0.1:8000/api/Apple/GetCommodities", NetworkApi.mjbProductList());
            assertEquals("http://127.0.0.1:8000/api/Addr/Modifyddr", NetworkApi.updataAddress());
            // The set holds the value of every public static field, ROOT_URL included, so a
            // builder passes only when its text after the root equals one of those values.
            Set<String> paths = new HashSet<>();
            for (Field field : NetworkConfig.class.getFields()) {
                paths.add((String) field.get(null));
            }
            for (Method builder : NetworkApi.class.getDeclaredMethods()) {
                // Only parameterless methods can be invoked with no arguments, so builders that
                // take arguments, such as imageUrl, are skipped.
                if (builder.getParameterCount() == 0) {
                    String url = (String) builder.invoke(null);
                    assertTrue(builder.getName(), url.startsWith(NetworkConfig.ROOT_URL)
                            && paths.contains(url.substring(NetworkConfig.ROOT_URL.length())));
                }
            }
        } finally {
            NetworkConfig.ROOT_URL = root;
        }
    }

    @Test
    public void imageUrlJoinsBucketOssAndName() {
        assertEquals("https://auction-bucket.oss-cn-hangzhou.aliyuncs.com/a.png", NetworkApi.imageUrl("a.png"));
    }
}
