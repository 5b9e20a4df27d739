package com.velnebex.core.w3c;

/**
 * Marker for the tag constants of the W3C formats; XMLTag extends it.
 */
public interface W3CTag {
}
