-- order pictures of a person (DrugOrderImages); patient_type 1 patient, 2 member; status 1 valid, 0 deleted
CREATE TABLE IF NOT EXISTS ps_drug_order_images (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL,
  image_url VARCHAR(1024) NULL,
  patient_id VARCHAR(255) NULL,
  patient_type INT NULL,
  PRIMARY KEY (id),
  KEY idx_order_images_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
