// Stands in for the course's simulation library, which no registry serves: called members only.
package queues;

import java.util.LinkedList;

import process.Dispatcher;

import stat.DiscretHisto;

/**
 * FIFO queue of transactions. At each change of its length it gives its histogram the length
 * that just ended, weighted by the simulated time that length lasted.
 */
public class QueueForTransactions {

	private final LinkedList<Object> transactions = new LinkedList<Object>();
	private String nameForProtocol = "";
	private Dispatcher dispatcher;
	private int maxSize = Integer.MAX_VALUE;
	private DiscretHisto discretHisto;
	private double lastChangeTime;

	public int size() {
		return transactions.size();
	}

	/**
	 * @return false when the queue is full and refuses the transaction
	 */
	public boolean addLast(Object transaction) {
		if (transactions.size() >= maxSize)
			return false;
		lengthChanges();
		transactions.addLast(transaction);
		return true;
	}

	public Object removeFirst() {
		lengthChanges();
		return transactions.removeFirst();
	}

	private void lengthChanges() {
		double now = dispatcher.getCurrentTime();
		if (discretHisto != null)
			discretHisto.add(transactions.size(), now - lastChangeTime);
		lastChangeTime = now;
	}

	public void setNameForProtocol(String name) {
		nameForProtocol = name;
	}

	public String getNameForProtocol() {
		return nameForProtocol;
	}

	public void setDispatcher(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public void setDiscretHisto(DiscretHisto discretHisto) {
		this.discretHisto = discretHisto;
	}
}
