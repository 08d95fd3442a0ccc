-- brands (PharmaceuticalCompany)
CREATE TABLE IF NOT EXISTS ps_pharmaceutical_company (
  id VARCHAR(64) NOT NULL,
  pharmaceutical_company_name VARCHAR(255) NULL,
  pharmaceutical_manager VARCHAR(64) NULL,
  pharmaceutical_code VARCHAR(64) NULL,
  remark VARCHAR(500) NULL,
  status INT NULL,
  create_time DATETIME NULL,
  create_by VARCHAR(64) NULL,
  update_time DATETIME NULL,
  app_code VARCHAR(64) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
