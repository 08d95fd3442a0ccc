-- compatibility taboos (DrugCompatibilityTaboo)
CREATE TABLE IF NOT EXISTS ps_drug_compatibility_taboo (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  drug_pharmaceutical_ingredients TEXT NULL,
  drug_configuration_method TEXT NULL,
  drug_compatibility_taboo TEXT NULL,
  drug_solution_dilution_stability TEXT NULL,
  drug_source_of_information TEXT NULL,
  status INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
