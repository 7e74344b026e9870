package app.ads

import com.google.gson.reflect.TypeToken

/** Gson type of the ticket reward flag: the ticket amounts offered. */
class TicketRewardListType : TypeToken<List<Int>>()
