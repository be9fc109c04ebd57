// Stand-in for authlib's GameProfile.
package com.mojang.authlib;

import com.google.gson.annotations.SerializedName;
import java.util.UUID;

public record GameProfile(@SerializedName("uuid") UUID getId, @SerializedName("name") String getName) {
}
