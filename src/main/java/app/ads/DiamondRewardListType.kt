package app.ads

import com.google.gson.reflect.TypeToken

/** Gson type of the "reward_diamond" flag: the diamond amounts offered. */
class DiamondRewardListType : TypeToken<List<Int>>()
