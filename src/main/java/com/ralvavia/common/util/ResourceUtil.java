package com.ralvavia.common.util;

import com.ralvavia.tools.image.ResourceUtils;

/**
 * The resource helper under this package's name; getString(int) is inherited.
 */
public final class ResourceUtil extends ResourceUtils {

    private ResourceUtil() {
    }
}
