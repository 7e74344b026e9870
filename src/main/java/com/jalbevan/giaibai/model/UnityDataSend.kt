/*
 * Bundles game, type and player strings with restart and best integers into one data record.
 */
package com.jalbevan.giaibai.model

data class UnityDataSend(var game: String, var type: String, var player: String, var restart: Int, var best: Int)
