-- drug interactions (DrugInteraction)
CREATE TABLE IF NOT EXISTS ps_drug_interaction (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  remark VARCHAR(255) NULL,
  drug_pharmaceutical_ingredients TEXT NULL,
  drug_interacting_component TEXT NULL,
  drug_clinical_guidance TEXT NULL,
  drug_effect_result TEXT NULL,
  drug_mechanism_description TEXT NULL,
  status INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
