/*
 * Holds a member id and a staryn value, both as strings.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;

public class ModifyStarReturnBean implements Serializable {

    private static final long serialVersionUID = -5611498614618926218L;
    public String id;
    public String staryn;
}
