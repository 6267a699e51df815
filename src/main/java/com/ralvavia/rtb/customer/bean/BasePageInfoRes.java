/*
 * Extends the generic BaseResRx response with a pageInfo block that carries paging data: page
 * index, total pages, page size and item count.
 */
package com.ralvavia.rtb.customer.bean;

import com.ralvavia.rtb.base.rxhttp.BaseResRx;

public class BasePageInfoRes<T> extends BaseResRx<T> {

    public PageInfoBean pageInfo;


    public static class PageInfoBean  {
        public int  pageIndex;
        public int  totalPage;
        public int  pageSize;
        public int  count;
    }
}
