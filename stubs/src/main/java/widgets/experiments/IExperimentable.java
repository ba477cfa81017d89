// Stands in for the course's widget library, which no registry serves: called members only.
package widgets.experiments;

/**
 * A model that an experiment runs once for each value of its factor.
 */
public interface IExperimentable {

	void initForExperiment(double factor);

	double getResultOfExperiment();
}
