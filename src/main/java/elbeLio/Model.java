package elbeLio;

import process.Dispatcher;

import queues.QueueForTransactions;

import rnd.RandomGenerators;

import stat.DiscretHisto;

import widgets.experiments.IExperimentable;

/**
 * Модель з пакету elbeLio демонструє 
 * різні можливості постановки експерименту з
 * визначення залежності середньої довжини черги 
 * від коефіцієнту завантаженя обслуговуючого пристрою.
 */

public class Model implements IExperimentable{
	
	private Dispatcher dispatcher;
	private GUI gui;
//-------------Актори---------
	private TransactGenerator transactGenerator = null;
	private QueueForTransactions queue = null;
	private Device device = null;
//------------------Статистика--------------
	private DiscretHisto discretHisto = null;
	
	
	/**
	 * Конструктор об'єкту класу
	 * @param dispatcherIn диспетчер
	 * @param guiIn об'єкт передачі вихідних даних
	 */
	public Model(Dispatcher dispatcherIn, GUI guiIn) {
		// Either argument missing stops the whole process.
		if (dispatcherIn == null || guiIn == null) {
			System.out.println("Не визначено диспетчера або GUI для BuldModel");
			System.out.println("Подальша робота неможлива");
			System.exit(0);
		}

		this.dispatcher = dispatcherIn;
	//	Запобігаємо формуванню протоколу за замовчуванням	
		dispatcher.setProtocolFileName(""); 
		// gui must be set before componentsToStartList, because the actors' constructors read it
		// and getQueue uses it.
		this.gui = guiIn;

		componentsToStartList(); // Виділяємо об'єкти-актори з моделі
	}
	
	private void componentsToStartList() {

		dispatcher.addStartingActor(getTransactGenerator());
		dispatcher.addStartingActor(getDevice());
	}
	
	/**
	 * Lazy getters create each actor once, so it is registered only once with the dispatcher.
	 */
	private TransactGenerator getTransactGenerator(){
		if ( transactGenerator == null){
			transactGenerator = new TransactGenerator("TransactGenerator", gui, this);
		}
		return transactGenerator;
	}
	
	private Device getDevice(){
		if (device == null){
			device = new Device("Device", gui, this);
		}
		return device;
	}
	
	public QueueForTransactions getQueue(){
		// Created once, so generator and device share one queue. Its histogram is the one
		// getResultOfExperiment averages.
		if ( queue == null){
			queue = new QueueForTransactions();
			queue.setNameForProtocol("Queue");
			queue.setDispatcher(dispatcher);
			queue.setMaxSize(gui.getChooseDataQmaxSize().getInt());
			queue.setDiscretHisto(getDiscretHisto());
		}
		return queue;
	}
	
	public DiscretHisto getDiscretHisto(){
		if ( discretHisto == null)
			discretHisto = new DiscretHisto();
		return discretHisto;
	}

	@Override
	public void initForExperiment(double factor) {
		// Середній час обслуговування = середній інтервал генерації * factor
		double mGen = gui.getChooseRandomGenerator().getRandom().average();
		RandomGenerators r = gui.getChooseRandomDevice().getRandom();
		// So factor is the device load. Example: mean interval 2 and factor 0.8 give a mean
		// service time of 1.6.
		r.average(mGen * factor);
		gui.getChooseRandomDevice().setRandom(r);
	}

	@Override
	public double getResultOfExperiment() {
		return getDiscretHisto().getAverage();
	}

}
