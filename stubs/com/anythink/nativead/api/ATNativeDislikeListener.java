// Stand-in for the AnyThink (TopOn) ad SDK: the native dislike listener type (the stand-in ads have no dislike control, so it declares no callback).
package com.anythink.nativead.api;

public interface ATNativeDislikeListener {
}
