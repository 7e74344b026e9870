/*
 * Serializable pair of a vip value and a diamond price, both plain integers.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class DrataDorModel(
    var vip: Int,
    var priceDiamond: Int
) : Serializable
