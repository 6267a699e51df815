package com.ralvavia.rtb.base.http;

import java.io.Serializable;

/**
 * Adds only the Serializable marker; the inherited BaseResponse fields are not written by Java
 * serialization.
 */
public class BaseResponseS extends BaseResponse implements Serializable {
}
