package com.jalbevan.giaibai.model

import java.io.Serializable

/** A game's settings: token_quest21 is the least balance that joins the tournament. */
data class GameConfigModel(var token_quest21: Int = 0) : Serializable
