/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.ixdaren.loveMeter;

public final class Manifest 
{
    public static final class permission 
    {
        public final static java.lang.String C2D_MESSAGE="com.ixdaren.loveMeter.permission.C2D_MESSAGE";
    }
}
