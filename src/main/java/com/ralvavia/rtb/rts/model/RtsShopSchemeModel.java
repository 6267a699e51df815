package com.ralvavia.rtb.rts.model;

import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;

/**
 * A partner shop with its alliance offer as GET shop/v2/getShopScheme answers it: the same shape
 * as RtaShopSchemeResponse, so the rta item and employee adapters show it too.
 */
public class RtsShopSchemeModel extends RtaShopSchemeResponse {
}
