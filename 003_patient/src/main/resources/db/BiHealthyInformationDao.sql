-- HealthyInformation
CREATE TABLE IF NOT EXISTS ps_healthy_information (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(255) NULL,
  height VARCHAR(255) NULL,
  weight VARCHAR(255) NULL,
  bmi VARCHAR(255) NULL,
  waistline VARCHAR(255) NULL,
  health_care VARCHAR(255) NULL,
  medical_history VARCHAR(255) NULL,
  family_history VARCHAR(255) NULL,
  allergic_history VARCHAR(255) NULL,
  smoking VARCHAR(255) NULL,
  drinking VARCHAR(255) NULL,
  intention VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
