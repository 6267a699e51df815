package com.ralvavia.rtb.base.http;

import java.io.Serializable;

/**
 * A BaseResponse marked Serializable; Java serialization writes the inherited status fields too.
 */
public class BaseResponseS extends BaseResponse implements Serializable {
}
