/*
 * Simulated server actor: it waits until the queue it shares with the generator (both get it from
 * Model.getQueue) holds a transaction, removes the head, then holds for a random service time,
 * repeating until the dispatcher clock passes finishTime.
 */
package elbeLio;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;

import queues.QueueForTransactions;

import rnd.Randomable;

public class Device extends Actor{

	private double finishTime;
	private QueueForTransactions queue;
	private Randomable rnd;

	public Device(String name, GUI gui, Model model) {
		super();
		this.setNameForProtocol(name);
		this.finishTime = gui.getChooseDataFinishTime().getDouble();
		this.rnd = gui.getChooseRandomDevice();
		this.queue = model.getQueue();
	}

	@Override
	public void rule() {
		// Becomes true once the shared queue holds at least one transaction.
		IWaitCondition queueSize = new IWaitCondition() {
			
			@Override
			public boolean testCondition() {
				if( queue.size() > 0) return true;
				else return false;
			}

			@Override
			public String toString() {
				return "поки у " + queue.getNameForProtocol() + " з'явиться транзакція";
			}
			
		};
		while( getDispatcher().getCurrentTime() <= finishTime){
			try {
				waitForCondition(queueSize);
			} catch (DispatcherFinishException e) {
				// A finishing dispatcher ends the service loop rather than propagating.
				break;
			}
			// Removing before holding means the transaction under service no longer counts toward
			// queue length.
			queue.removeFirst();
			holdForTime(rnd.next());
		}

	}

}
