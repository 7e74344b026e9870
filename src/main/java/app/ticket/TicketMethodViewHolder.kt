package app.ticket

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TicketMethodBinding

/** A row of the ticket methods. */
class TicketMethodViewHolder(val adapter: TicketMethodAdapter, val binding: TicketMethodBinding) : RecyclerView.ViewHolder(binding.root)
