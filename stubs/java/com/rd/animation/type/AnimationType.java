// Stand-in for the pageindicatorview library's AnimationType, which no registry here serves: the
// types the fragments name. The stand-in view draws every type alike.
package com.rd.animation.type;

public enum AnimationType {
    /**
     * Only two of the library's animation types exist here.
     */
    FILL, SLIDE
}
