/*
 * Arrival source: after each random interarrival delay it appends a new transaction to the queue
 * the Device drains, stopping once the clock passes finishTime.
 */
package elbeLio;

import process.Actor;

import queues.QueueForTransactions;

import rnd.Randomable;

public class TransactGenerator extends Actor {
	
	private double finishTime;
	private QueueForTransactions queue;
	private Randomable rnd;

	public TransactGenerator(String name, GUI gui, Model model) {
		super();
		this.setNameForProtocol(name);
		this.finishTime = gui.getChooseDataFinishTime().getDouble();
		this.rnd = gui.getChooseRandomGenerator();
		this.queue = model.getQueue();
		}

	
	@Override
	public void rule() {
		while (true) {
			this.holdForTime(rnd.next());			
			// Checked after the delay so no arrival lands beyond finishTime.
			if (getDispatcher().getCurrentTime() > finishTime)
				break;
			getDispatcher().printToProtocol( 
					"  " + this.getNameForProtocol() + 
						" створює транзакцію.");
			queue.addLast(new Object());
			}
	}

}
